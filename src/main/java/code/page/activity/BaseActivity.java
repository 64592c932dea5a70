/*
 * Lets anonymous callbacks reach the enclosing activity, since inside a callback this means the
 * callback.
 */
package code.page.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public BaseActivity getActivity() {
        return this;
    }
}
