/* Stand-in for AndroidX AppCompat (served only as an AAR): a plain Activity. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
