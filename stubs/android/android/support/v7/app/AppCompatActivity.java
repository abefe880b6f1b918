/* Stand-in for the appcompat library's AppCompatActivity: a FragmentActivity whose support action bar is the framework one (needs a NoActionBar theme). */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
