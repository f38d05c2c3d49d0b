// Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name: it is the real
// AppCompatActivity; SplashActivity extends it.
package k.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
}
