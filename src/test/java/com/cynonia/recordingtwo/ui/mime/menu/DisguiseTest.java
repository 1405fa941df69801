/*
 * Tests the disguise features reachable from MainActivity: a black full-screen HideActivity behind
 * a confirm dialog, the tutorial screen, and a popup menu whose four entries open a browser, a
 * memo, a calculator and a mind map. IconActivity can rename a menu entry. started idles the
 * looper, checks the last started intent and builds that screen. clickMenu opens the popup from
 * con_wz and clicks an item, and clickDialog presses a button by its text in the latest dialog.
 * setUp starts the server and sets its address before MainActivity is built.
 */
package com.cynonia.recordingtwo.ui.mime.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.TestViews;
import com.cynonia.recordingtwo.ui.mime.course.CourseActivity;
import com.cynonia.recordingtwo.ui.mime.main.MainActivity;
import com.cynonia.recordingtwo.ui.mime.webView.WebActivity;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.widget.dialog.ConfirmDialog;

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

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DisguiseTest {

    private LocalServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = LocalServer.start(0);
        System.setProperty(ApiWrapper.SERVER_PROPERTY, server.url());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiWrapper.SERVER_PROPERTY);
    }

    /** Checks the screen that from started last and opens it. */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        // Idling first lets starts posted by click handlers or dialog buttons reach the shadow.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void clickDialog(String button) {
        TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        ShadowLooper.idleMainLooper();
    }

    private void clickMenu(int item) {
        main.findViewById(R.id.con_wz).performClick();
        // The popup is taken as the latest popup window the application shadow recorded; its
        // content view holds the menu items.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        // Choosing an item must also close the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void blackScreenOpensAfterConfirmOnly() {
        main.findViewById(R.id.con_yc).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        clickDialog("取消");
        // Cancelling starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.con_yc).performClick();
        clickDialog("确定");
        Activity hide = started(main, HideActivity.class);
        // HideActivity's window must carry FLAG_FULLSCREEN.
        assertTrue((hide.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void tutorialOpensCourse() {
        main.findViewById(R.id.imageView8).performClick();
        Activity course = started(main, CourseActivity.class);
        TextView text = TestViews.findText(course.getWindow().getDecorView(), course.getString(R.string.course_text));
        // The tutorial text must exist and also be visible.
        assertTrue(text != null && text.isShown());
    }

    @Test
    public void savedNameShowsInMenuAndEachEntryOpensItsScreen() {
        main.findViewById(R.id.rb_two).performClick();
        // con_04 on the features page opens IconActivity.
        main.findViewById(R.id.con_04).performClick();
        Activity icon = started(main, IconActivity.class);
        icon.findViewById(R.id.ll_03).performClick();
        EditText input = icon.findViewById(R.id.et_input);
        // ll_03 selects the third icon and prefills its current name.
        assertEquals("计算器", input.getText().toString());
        input.setText("账本");
        icon.findViewById(R.id.tv_start).performClick();
        // The save asks for confirmation first, and the toast follows only after the confirming
        // button.
        clickDialog("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.rb_one).performClick();
        // Opening the menu again shows the third entry under its saved name.
        main.findViewById(R.id.con_wz).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String[] names = {"浏览器", "备忘录", "账本", "Xmind"};
        int[] items = {R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.tv_menu_4};
        // The three arrays line up by index: item id, expected name, screen. The renamed third
        // entry still opens CalculatorActivity.
        Class<?>[] screens = {WebActivity.class, MemorandumActivity.class, CalculatorActivity.class, XmindActivity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) menu.findViewById(items[i])).getText().toString());
            clickMenu(items[i]);
            started(main, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void calculatorComputes() {
        clickMenu(R.id.tv_menu_3);
        Activity calc = started(main, CalculatorActivity.class);
        View keys = calc.findViewById(R.id.ll_keys);
        TextView display = calc.findViewById(R.id.tv_display);
        // Keys are pressed by label, and normal precedence applies: 12 + 3 × 4 − 1 ÷ 8 = 12 + 12 −
        // 0.125 = 23.875.
        for (String key : new String[]{"1", "2", "+", "3", "×", "4", "−", "1", "÷", "8", "="}) {
            TestViews.clickText(keys, key);
        }
        assertEquals("23.875", display.getText().toString());
        // Continues from the shown result: 23.875 × 2 ÷ 0 divides by zero, so the display shows
        // the error text instead of a number.
        for (String key : new String[]{"×", "2", "÷", "0", "="}) {
            TestViews.clickText(keys, key);
        }
        assertEquals("错误", display.getText().toString());
    }

    @Test
    public void browserMemoAndMindMapWork() {
        clickMenu(R.id.tv_menu_1);
        Activity web = started(main, WebActivity.class);
        ((EditText) web.findViewById(R.id.et_url)).setText("example.org");
        web.findViewById(R.id.tv_go).performClick();
        assertEquals("https://example.org", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        clickMenu(R.id.tv_menu_2);
        Activity memo = started(main, MemorandumActivity.class);
        ((EditText) memo.findViewById(R.id.et_content)).setText("买牛奶");
        memo.findViewById(R.id.tv_save).performClick();
        // A fresh MemorandumActivity, built with no intent, shows the saved text, so saving
        // outlives the instance.
        memo = Robolectric.buildActivity(MemorandumActivity.class).setup().get();
        assertEquals("买牛奶", ((EditText) memo.findViewById(R.id.et_content)).getText().toString());

        clickMenu(R.id.tv_menu_4);
        Activity xmind = started(main, XmindActivity.class);
        ((EditText) xmind.findViewById(R.id.et_child)).setText("预算");
        xmind.findViewById(R.id.tv_add).performClick();
        // The mind map likewise keeps the added child, which is drawn in ll_tree as a branch line
        // prefixed with "└─ ".
        xmind = Robolectric.buildActivity(XmindActivity.class).setup().get();
        assertTrue(TestViews.findText(xmind.findViewById(R.id.ll_tree), "└─ 预算") != null);
    }

    @Test
    public void iconRefusesNoPickEmptyNameAndCancel() {
        // Built directly, so no icon has been picked yet.
        Activity icon = Robolectric.buildActivity(IconActivity.class).setup().get();
        icon.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        // Start with no icon chosen only shows a toast.
        assertEquals("请先选择需要修改的图标", ShadowToast.getTextOfLatestToast());
        icon.findViewById(R.id.ll_01).performClick();
        ((EditText) icon.findViewById(R.id.et_input)).setText("");
        icon.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先输入名字", ShadowToast.getTextOfLatestToast());
        // An empty name is refused before any confirm dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ((EditText) icon.findViewById(R.id.et_input)).setText("书签");
        icon.findViewById(R.id.tv_start).performClick();
        clickDialog("取消");
        // After cancelling, nothing is stored under "llq".
        assertNull(icon.getSharedPreferences("vtb_common", 0).getString("llq", null));
        icon.findViewById(R.id.imageView8).performClick();
        // IconActivity's tutorial button opens the same course screen.
        started(icon, CourseActivity.class);
    }
}
