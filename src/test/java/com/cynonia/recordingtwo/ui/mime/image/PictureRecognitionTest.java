/*
 * Drives the picture recognition screen end to end against a local server. setUp draws a
 * black-on-white "HELLO WORLD" PNG on the JVM, registers it as the only image row in the
 * MediaStore, and points the app at the server. Each test reaches the screen through open, which
 * waits on MainActivity until both recognition tokens are stored. pickPhoto then walks the album
 * picker and hands its result back before the start button is tapped. next bridges every screen
 * change, so each test runs open, pickPhoto, tap start, next, in that order.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonia.recordingtwo.MediaStoreRows;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import localserver.LocalServer;

/** Features tab con_03 -> pick a photo -> text (OCR) or goods recognition -> details. */
@RunWith(RobolectricTestRunner.class)
public class PictureRecognitionTest {

    private LocalServer server;

    @Before
    public void setUp() throws IOException {
        // The server's url() goes into the property named by ApiWrapper.SERVER_PROPERTY before any
        // activity is built, so the token and recognition requests made during the test reach this
        // server.
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
        // Granted up front so neither the album nor the photo flow stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // Registers MediaStoreRows as the provider for the MediaStore authority, so media queries
        // in the picker read whatever rows MediaStoreRows.set holds.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        // The image lives in the app's external Pictures directory; its absolute path goes into
        // the DATA column below.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "note.png");
        // Drawn and written on the JVM: Robolectric's own Bitmap does not draw text on every host.
        BufferedImage image = new BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 200);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 80));
        g.drawString("HELLO WORLD", 40, 130);
        g.dispose();
        ImageIO.write(image, "png", file);
        // Keeps the PNG under 100 KB (102400 bytes); a plain two-colour 900x200 picture stays far
        // below that.
        assertTrue(file.length() < 100 * 1024);
        // A single image row with id 7, the file name as display name and the path as DATA, so the
        // album lists exactly this picture.
        MediaStoreRows.set(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA}, new Object[]{7L, file.getName(), file.getPath()});
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so later tests in the same JVM don't pick up the address of a stopped server.
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    @Test
    public void textTabRecognisesThePrintedWords() throws Exception {
        PictureRecognitionActivity screen = open();
        // Tab 0 is the text tab, so the picture is chosen on its page.
        pickPhoto(screen, 0);
        screen.findViewById(R.id.con_start).performClick();
        Activity details = next(screen);
        // On failure the message shows which class and intent actually opened.
        assertTrue(details.getClass() + " " + details.getIntent(), details instanceof WordDetailsActivity);
        String text = ((TextView) details.findViewById(R.id.tv_content)).getText().toString();
        // The recognised text must contain both drawn words in order.
        assertTrue(text, text.contains("HELLO WORLD"));

        details.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The comparison trims because copying puts the trimmed content on the clipboard.
        assertEquals(text.trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(R.id.tv_share).performClick();
        // Share starts a chooser, and the real share intent travels as its EXTRA_INTENT extra.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("HELLO WORLD"));
        // Tapping the title image shows the picked picture in an ImageExhibitionDialog.
        details.findViewById(R.id.iv_title).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageExhibitionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goodsTabOpensTheGoodsDetails() throws Exception {
        PictureRecognitionActivity screen = open();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Idling lets the tab change reach the pager before pickPhoto looks up page 1.
        ShadowLooper.idleMainLooper();
        pickPhoto(screen, 1);
        screen.findViewById(R.id.con_start).performClick();
        Activity details = next(screen);
        assertTrue(details instanceof GoodsDetailsActivity);
        ViewGroup goods = details.findViewById(R.id.ll_goods);
        StringBuilder rows = new StringBuilder();
        // Each child of ll_goods is a TextView row, and rows are joined with '\n' so a name and
        // the category row after it can be matched as one string.
        for (int i = 0; i < goods.getChildCount(); i++) {
            rows.append(((TextView) goods.getChildAt(i)).getText()).append('\n');
        }
        // The stand-in names the picture's main colour and its size.
        assertTrue(rows.toString(), rows.indexOf("白色\n类别：颜色") >= 0 && rows.indexOf("图片尺寸 900x200") >= 0);
    }

    @Test
    public void noPictureOrNoTokenSaysSo() throws Exception {
        PictureRecognitionActivity screen = open();
        screen.findViewById(R.id.con_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // Without a picked picture, start only shows the toast and opens no screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // A token the server did not issue (an expired one) is refused.
        SharedPreferencesUtil.putString(screen, "token_baidu_word", "24.expired");
        pickPhoto(screen, 0);
        screen.findViewById(R.id.con_start).performClick();
        // The failure toast comes only after the server answers, so this waits instead of idling
        // the looper once.
        TestHost.await(() -> "识别失败,请检查图片是否正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** Main screen (which fetches the Baidu tokens), features tab, con_03. */
    private PictureRecognitionActivity open() throws Exception {
        // setup runs MainActivity through resume, which begins the token requests; await polls
        // until both the word and the image token are non-empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.await(() -> !SharedPreferencesUtil.getString(main, "token_baidu_word", "").isEmpty()
                && !SharedPreferencesUtil.getString(main, "token_baidu_image", "").isEmpty());
        // rb_two selects the features page, and idling lets it attach before con_03 is looked up.
        main.findViewById(R.id.rb_two).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.con_03).performClick();
        return (PictureRecognitionActivity) next(main);
    }

    /** Taps the picture of the given tab, chooses the image in the album, hands the result back. */
    private void pickPhoto(PictureRecognitionActivity screen, int tab) {
        // Child 0 of the ViewPager2 is its inner RecyclerView, whose children are the tab pages;
        // index tab picks that tab's page.
        View page = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.viewpager)).getChildAt(0)).getChildAt(tab);
        page.findViewById(R.id.iv_details).performClick();
        // This intent is used twice: to build the picker and as the request that receiveResult
        // matches.
        Intent album = shadowOf(screen).getNextStartedActivity();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks list position 1 with id 1.
        list.performItemClick(null, 1, 1);
        // Choosing an item finishes the picker at once, and its result code and intent are then
        // read from its shadow.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private Activity next(Activity from) throws Exception {
        // Polls because some screens start only after a network answer; peek leaves the intent
        // queued so getNextStartedActivity can still take it.
        TestHost.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestHost.start(shadowOf(from).getNextStartedActivity());
    }
}
