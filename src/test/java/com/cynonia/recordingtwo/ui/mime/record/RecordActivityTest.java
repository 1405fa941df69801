/*
 * Drives the records screen end to end under Robolectric. Each test writes real files under the
 * app's external files dir and matching rows through the record DAO, opens RecordActivity from
 * MainActivity's features tab, acts on one list item, and then checks the files, the database
 * rows, the toasts and the started intents together. `saved` must run before `open`, because
 * `open` waits until the item's name is on screen. The clip test also needs an `ffmpeg` binary on
 * the PATH to make a real compressed audio file.
 */
package com.cynonia.recordingtwo.ui.mime.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestHost;
import com.cynonia.recordingtwo.TestViews;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.cynonia.recordingtwo.ui.mime.clip.AudioEditActivity;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.v.audio.utils.CheapWAV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /** A file in the app's folder dir, with its record row of the given type. */
    private static File saved(String dir, String name, String type, byte[] content) throws IOException {
        // The path is relative to `getExternalFilesDir(null)`, so `dir` ("record" or "dearxy")
        // picks the folder. Its parents are created because the folder may not exist yet.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // The row keeps the absolute path, which is how delete and rename reach the file on disk.
        // The name is the bare file name that the list shows and that the tests search for.
        RecordEntity entity = new RecordEntity();
        entity.setName(name);
        entity.setPath(file.getAbsolutePath());
        entity.setType(type);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().insert(entity);
        return file;
    }

    private static List<RecordEntity> rows(String type) {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().queryType(type);
    }

    private static void assertToast(String text) {
        // A toast posted to the main looper is only recorded once the looper has run, so the check
        // comes after idling.
        ShadowLooper.idleMainLooper();
        assertTrue(text, ShadowToast.showedToast(text));
    }

    /** Main screen, features tab, "my records", then the tab of the given title; waits for the item shown. */
    private static View open(String tab, String shown) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `rb_two` selects the features tab and `con_05` starts RecordActivity. The start is only
        // captured here; the activity is then built by hand from that same intent.
        main.findViewById(R.id.rb_two).performClick();
        main.findViewById(R.id.con_05).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(RecordActivity.class, intent).setup().get().getWindow().getDecorView();
        ((View) TestViews.findText(root, tab).getParent()).performClick();
        // The list fills in asynchronously, so this polls until the expected item's name appears.
        TestHost.awaitWithClock(() -> TestViews.findText(root, shown) != null);
        return root;
    }

    /** Clicks a button of the list item that shows the given name. */
    private static void clickItem(View root, String name, String button) {
        // The button text is searched only inside the named item's view, so buttons with the same
        // label in other rows are not clicked.
        TestViews.clickText((View) TestViews.findText(root, name).getParent(), button);
    }

    private static void name(String text) {
        // The rename dialog is the latest dialog shown. The text is typed without an extension and
        // then confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(text);
        dialog.findViewById(R.id.tv_file_name_yes).performClick();
    }

    @Test
    public void listsAudioAndDeletesFileAndRow() throws Exception {
        File wav = saved("record", "talk.wav", "type_audio", new byte[100]);
        View root = open("音频", "talk.wav");
        // With at least one row listed, the empty-list warning stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_warn).getVisibility());

        clickItem(root, "talk.wav", "删除");
        // Delete asks for confirmation in a second dialog, which must be accepted before anything
        // is removed.
        TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertToast("删除成功");
        // One confirmed delete removes the file, the list item and the database row.
        assertFalse(wav.exists());
        assertNull(TestViews.findText(root, "talk.wav"));
        assertTrue(rows("type_audio").isEmpty());
    }

    @Test
    public void picturesRenameRefuseATakenNameAndShare() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        File a = saved("dearxy", "a.jpg", "type_bitmap", jpg.toByteArray());
        File b = saved("dearxy", "b.jpg", "type_bitmap", jpg.toByteArray());
        View root = open("图片", "a.jpg");

        clickItem(root, "a.jpg", "重命名");
        // "b" becomes "b.jpg" because the old extension is kept (as "c" becomes "c.jpg" below), so
        // it clashes with the existing file and gets the file-exists toast.
        name("b");
        assertToast("文件已存在,请更换名字");
        clickItem(root, "a.jpg", "重命名");
        // Typing the item's own current name gives a different, duplicate-name toast. Neither
        // refusal touches any file.
        name("a.jpg");
        assertToast("名字重复,请更换名字");
        assertTrue(a.exists() && b.exists());

        clickItem(root, "a.jpg", "重命名");
        name("c");
        // The renamed list is posted to the main looper, so it must run before the view checks.
        ShadowLooper.idleMainLooper();
        File c = new File(a.getParentFile(), "c.jpg");
        assertTrue(!a.exists() && c.exists() && b.exists());
        assertNull(TestViews.findText(root, "a.jpg"));
        // The existing row is updated in place: both its path and its name now point to c.jpg.
        assertTrue(rows("type_bitmap").stream().anyMatch(r -> r.getPath().equals(c.getPath()) && r.getName().equals("c.jpg")));

        clickItem(root, "c.jpg", "分享");
        // Sharing starts a chooser from the application context. The wrapped send intent carries
        // the MIME type and a content Uri.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Querying the Uri through the content resolver proves the provider serves the renamed
        // file: its display name and byte size must match c.jpg.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("c.jpg", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(c.length(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void clipConvertsANonWavAndOpensTheEditor() throws Exception {
        // The zero-length file is overwritten by `ffmpeg` (`-y`) with a 1 s, 440 Hz sine, encoded
        // in the container that the .m4a name selects.
        File m4a = saved("record", "tone.m4a", "type_audio", new byte[0]);
        assertEquals(0, new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=1", m4a.getPath()).inheritIO().start().waitFor());
        // "bad.mp3" holds plain text, so its conversion to WAV must fail.
        saved("record", "bad.mp3", "type_audio", "not audio".getBytes());
        View root = open("音频", "bad.mp3");

        clickItem(root, "bad.mp3", "剪辑");
        TestHost.awaitWithClock(() -> ShadowToast.showedToast("WAV格式转换失败,请重试"));
        // A failed conversion starts no editor.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        clickItem(root, "tone.m4a", "剪辑");
        Intent[] started = new Intent[1];
        // `getNextStartedActivity` removes the intent from the queue, so the one-slot array keeps
        // the intent that the polling lambda consumed.
        TestHost.awaitWithClock(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AudioEditActivity.class.getName(), started[0].getComponent().getClassName());
        CheapWAV wav = new CheapWAV();
        wav.ReadFile(new File(started[0].getStringExtra("path")));
        // Length in ms is samples × 1000 / rate; for example, 8000 samples at 8000 Hz gives 1000
        // ms. The 950–1100 window allows for small length drift from the conversion.
        long ms = wav.getNumSamples() * 1000 / wav.getSampleRate();
        assertTrue("converted " + ms + " ms", ms > 950 && ms < 1100);
    }
}
