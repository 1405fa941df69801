package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the common library's feedback screen: the text typed is kept on the device,
 * appended with its time to feedback.txt in the app's files folder; empty text is refused.
 */
public class FeedbackActivity extends AppCompatActivity {
    public static final String FILE_NAME = "feedback.txt";

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("请输入您的意见或建议");
        input.setGravity(Gravity.TOP);
        input.setMinLines(6);
        layout.addView(input);

        Button submit = new Button(this);
        submit.setId(android.R.id.button1);
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        layout.addView(submit);
        setContentView(layout);
    }

    private void submit() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), FILE_NAME), true)) {
            out.write((time + "\n" + text + "\n\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ToastUtils.showShort("提交失败,请重试");
            return;
        }
        ToastUtils.showShort("提交成功,感谢您的反馈");
        finish();
    }
}
