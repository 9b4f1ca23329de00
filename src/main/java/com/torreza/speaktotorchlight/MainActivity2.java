/*
 * Displays the activity_main layout and nothing else; it holds no state and sets no listeners.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.globalcoporation.speaktotorchlight.R;

public class MainActivity2 extends AppCompatActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
