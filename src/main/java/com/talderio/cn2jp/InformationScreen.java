/*
 * Shows a scrollable page of study text read from the studyinfo raw resource. onCreate loads the
 * whole text through readFile before filling the TextView, so the read runs on the UI thread
 * during startup. readFile decodes the resource as GBK line by line and returns whatever it
 * gathered. On a failure, a short toast appears and the page shows empty or partial text.
 */
package com.talderio.cn2jp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class InformationScreen extends Activity {
    private String studyInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_page);
        studyInfo = readFile();
        TextView info_result = (TextView)findViewById(R.id.info_button_view);
        // Scrolling movement lets long text scroll inside the TextView itself.
        info_result.setMovementMethod(ScrollingMovementMethod.getInstance());
        info_result.setText(studyInfo);
    }

    @SuppressLint("ShowToast")
    private String readFile() {
        Resources resources = getResources();
        InputStream inputStream = null;
        BufferedReader reader =null;
        StringBuffer sb = new StringBuffer();
        sb.append("");

        try {
            inputStream = resources.openRawResource(R.raw.studyinfo);
            // 文本资源以GBK编码存储，读取时需指定编码
            reader = new BufferedReader(new InputStreamReader(inputStream, "GBK"));
            String line;
            // readLine strips line terminators, so one newline is appended after each line, and
            // non-empty results always end with a newline.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

        } catch (Resources.NotFoundException nnfe) {
            Toast.makeText(this, "文本文件不存在", 100).show();
            nnfe.printStackTrace();
        } catch (UnsupportedEncodingException uee) {
            Toast.makeText(this, "文本编码出现异常", 100).show();
            uee.printStackTrace();
        } catch (IOException ioe) {
            Toast.makeText(this, "文件读取错误", 100).show();
            ioe.printStackTrace();
        } finally {
            try {
                // Each is checked for null because openRawResource or the reader setup may have
                // thrown before the variable was assigned.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return sb.toString();
    }
}
