/*
 * Keeps a twelve-line note that survives restarts, and offers menu shortcuts to two other apps and
 * an about screen. onCreate binds the twelve EditText fields, fills each one from a private
 * SharedPreferences file, and starts a banner ad. onStop reads all twelve fields back and writes
 * them under the same keys. Nothing is saved between those two callbacks, so edits are kept only
 * once the activity stops, and the Reset menu item clears only the screen until then.
 */
package com.lanvifen.notepage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * Name of the private preferences file. Each key below pairs by index with one EditText and
     * its view id: s1 with noteLine1 and R.id.a1, and so on up to s12.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String s1 = "s1Key";
    public static final String s2 = "s2Key";
    public static final String s3 = "s3Key";
    public static final String s4 = "s4Key";
    public static final String s5 = "s5Key";
    public static final String s6 = "s6Key";
    public static final String s7 = "s7Key";
    public static final String s8 = "s8Key";
    public static final String s9 = "s9Key";
    public static final String s10 = "s10Key";
    public static final String s11 = "s11Key";
    public static final String s12 = "s12Key";
    /**
     * The twelve note fields are looked up in onCreate, and again in onStop before they are read.
     */
    public EditText noteLine1;
    private EditText noteLine2, noteLine3, noteLine4, noteLine5, noteLine6, noteLine7, noteLine8, noteLine9, noteLine10, noteLine11, noteLine12;
    /**
     * Set in onCreate and used by onStop, so onStop depends on onCreate having run first on the
     * same instance.
     */
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad SDK is initialized before the AdView below loads its first request.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        noteLine1 = findViewById(R.id.a1);
        noteLine2 = findViewById(R.id.a2);
        noteLine3 = findViewById(R.id.a3);
        noteLine4 = findViewById(R.id.a4);
        noteLine5 = findViewById(R.id.a5);
        noteLine6 = findViewById(R.id.a6);
        noteLine7 = findViewById(R.id.a7);
        noteLine8 = findViewById(R.id.a8);
        noteLine9 = findViewById(R.id.a9);
        noteLine10 = findViewById(R.id.a10);
        noteLine11 = findViewById(R.id.a11);
        noteLine12 = findViewById(R.id.a12);

        // MODE_PRIVATE keeps the file readable only by this app. The same instance serves both the
        // load here and the save in onStop.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A key is missing until the first onStop has saved it, so on a first launch each field
        // keeps whatever text the layout gives it. Once saved, even an empty string counts as
        // present and replaces that text.
        if (sharedpreferences.contains(s1)) {
            noteLine1.setText(sharedpreferences.getString(s1, ""));
        }
        if (sharedpreferences.contains(s2)) {
            noteLine2.setText(sharedpreferences.getString(s2, ""));
        }
        if (sharedpreferences.contains(s3)) {
            noteLine3.setText(sharedpreferences.getString(s3, ""));
        }
        if (sharedpreferences.contains(s4)) {
            noteLine4.setText(sharedpreferences.getString(s4, ""));
        }
        if (sharedpreferences.contains(s5)) {
            noteLine5.setText(sharedpreferences.getString(s5, ""));
        }
        if (sharedpreferences.contains(s6)) {
            noteLine6.setText(sharedpreferences.getString(s6, ""));
        }
        if (sharedpreferences.contains(s7)) {
            noteLine7.setText(sharedpreferences.getString(s7, ""));
        }
        if (sharedpreferences.contains(s8)) {
            noteLine8.setText(sharedpreferences.getString(s8, ""));
        }
        if (sharedpreferences.contains(s9)) {
            noteLine9.setText(sharedpreferences.getString(s9, ""));
        }
        if (sharedpreferences.contains(s10)) {
            noteLine10.setText(sharedpreferences.getString(s10, ""));
        }
        if (sharedpreferences.contains(s11)) {
            noteLine11.setText(sharedpreferences.getString(s11, ""));
        }
        if (sharedpreferences.contains(s12)) {
            noteLine12.setText(sharedpreferences.getString(s12, ""));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The fields are found again by id before their text is read, which gives the same views
        // that onCreate bound to the content layout.
        noteLine1 = findViewById(R.id.a1);
        noteLine2 = findViewById(R.id.a2);
        noteLine3 = findViewById(R.id.a3);
        noteLine4 = findViewById(R.id.a4);
        noteLine5 = findViewById(R.id.a5);
        noteLine6 = findViewById(R.id.a6);
        noteLine7 = findViewById(R.id.a7);
        noteLine8 = findViewById(R.id.a8);
        noteLine9 = findViewById(R.id.a9);
        noteLine10 = findViewById(R.id.a10);
        noteLine11 = findViewById(R.id.a11);
        noteLine12 = findViewById(R.id.a12);
        String al1 = noteLine1.getText().toString();
        String al2 = noteLine2.getText().toString();
        String al3 = noteLine3.getText().toString();
        String al4 = noteLine4.getText().toString();
        String al5 = noteLine5.getText().toString();
        String al6 = noteLine6.getText().toString();
        String al7 = noteLine7.getText().toString();
        String al8 = noteLine8.getText().toString();
        String al9 = noteLine9.getText().toString();
        String al10 = noteLine10.getText().toString();
        String al11 = noteLine11.getText().toString();
        String al12 = noteLine12.getText().toString();
        // All twelve values go into one editor, so they are written as a single batch. Each key is
        // overwritten every time, whether or not its field was edited.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(s1, al1);
        editor.putString(s2, al2);
        editor.putString(s3, al3);
        editor.putString(s4, al4);
        editor.putString(s5, al5);
        editor.putString(s6, al6);
        editor.putString(s7, al7);
        editor.putString(s8, al8);
        editor.putString(s9, al9);
        editor.putString(s10, al10);
        editor.putString(s11, al11);
        editor.putString(s12, al12);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onStop does not block on the write.
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu and returning true makes the options menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Age_Calculator1:
                // getLaunchIntentForPackage returns null when the target app is not installed.
                // That null chooses between launching the app and opening its store listing.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.example.agecalculator");
                if (intent != null) {
                    // NEW_TASK starts the other app in its own task instead of on top of this
                    // activity's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // When the app is missing, a market: URI is opened so that a store app can
                    // show its details page.
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setData(Uri.parse("market://details?id=" + "com.example.agecalculator"));
                    // With no store app to handle the URI, startActivity throws. The catch
                    // swallows that, so the menu tap simply does nothing.
                    try {
                        startActivity(intent1);
                    } catch (ActivityNotFoundException noStoreApp) {
                    }
                }
                break;
            case R.id.about:
                // An explicit intent opens the about screen within this app.
                Intent aboutIntent = new Intent(this,Main2Activity.class);
                startActivity(aboutIntent);
                break;
            case R.id.Emi_Calculator1:
                Intent intent2 = getPackageManager().getLaunchIntentForPackage("loancalculator.example.com.loancalculator");
                if (intent2 != null) {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Same fallback as the first app, except that extra text follows the package
                    // id in the URI.
                    intent1.setData(Uri.parse("market://details?id=" + "loancalculator.example.com.loancalculator&hl=en"));
                    try {
                        startActivity(intent1);
                    } catch (ActivityNotFoundException noStoreApp) {
                    }
                }
                break;
            case R.id.Reset:
                // Reset clears only the screen. The empty strings reach storage when onStop next
                // writes all twelve keys. For example, Reset followed by leaving the app stores ""
                // under s1 through s12, so the next onCreate shows all twelve fields blank.
                noteLine1.setText("");
                noteLine2.setText("");
                noteLine3.setText("");
                noteLine4.setText("");
                noteLine5.setText("");
                noteLine6.setText("");
                noteLine7.setText("");
                noteLine8.setText("");
                noteLine9.setText("");
                noteLine10.setText("");
                noteLine11.setText("");
                noteLine12.setText("");
                break;
        }
        // Every item, handled or not, falls through to the superclass, and its result becomes this
        // method's return value.
        return super.onOptionsItemSelected(item);
    }

}
