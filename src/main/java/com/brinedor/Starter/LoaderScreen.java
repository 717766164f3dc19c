/*
 * Splash activity that shows the loader layout for about one second on a background thread, then
 * opens MainActivity and finishes itself so that Back does not return to it.
 */
package com.brinedor.Starter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.brinedor.MainActivity;
import com.brinedor.R;

public class LoaderScreen extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader_screen);


        new Thread() {
            public void run() {
                try {
                    super.run();
                    // Only the helper thread sleeps; onCreate has already returned, so the layout
                    // is drawn meanwhile.
                    sleep(1 * 1000);
                } catch (Exception e) {
                    // the main screen is opened in finally
                } finally {
                    Intent main = new Intent(LoaderScreen.this, MainActivity.class);
                    startActivity(main);
                    // finish removes the splash from the back stack once MainActivity is started.
                    finish();
                }
            }
        }.start();
    }
}
