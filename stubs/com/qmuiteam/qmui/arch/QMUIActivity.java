// Stand-in for QMUI's arch module (not served by Maven Central): its base activity, here a plain
// AppCompatActivity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
