/*
 * Shows a homework screen that only inflates its layout and holds no logic of its own.
 */
package com.almelin.student.view.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.almelin.student.R;

public class HomeWorkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
    }


}
