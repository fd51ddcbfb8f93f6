/*
 * Launch screen shown before the game. It turns on fullscreen mode, starts OneSignal and asks for
 * storage and camera permissions when any is missing. It hosts two tabs that swap a fragment in
 * the child_fragment container: tapping a tab replaces the fragment, paints that tab red and the
 * other grey, and moves the rotate and blink animations onto the chosen tab. The start label opens
 * LudoMainActivity and closes this screen, the privacy row opens the policy link, and Back opens
 * Ads_Close_Activity instead of leaving.
 */
package dorrezo.ludo.winner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.onesignal.OneSignal;

import project.ads.library.Ads_AppsFragment;
import project.ads.library.Ads_CreativeFragment;
import project.ads.library.Ads_Static_Data;

public class Ads_Launch_Activity extends AppCompatActivity {

    /**
     * These view references are set in onCreate after setContentView, and every click listener
     * reads them, so they must not be used before that point.
     */
    TextView tvtopapp,tvcreative,tvstart,tvprivacyandpolicy;
    LinearLayout llprivacy;
    ImageView imgtopapp,imgcreative;
    /**
     * animation and animationcreative hold the blink last started on each tab; each tab tap loads
     * a new Animation and overwrites the field.
     */
    Animation animation,animationcreative, fadeIn,fadeOut;
    Boolean fadeflag = true;
    Toolbar toolbar;
    /**
     * Ties requestPermission to the case in onRequestPermissionsResult; a result with any other
     * code matches no case and shows no toast.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private    Context mContext;

    /**
     * Returns true only when all three permissions are granted, so onCreate asks for them while
     * any is missing.
     */
    private boolean checkPermission(){
        int result = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the same three permissions that checkPermission tests; the answer arrives later in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission(){
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permission[], int[] grantResults) {
        // The toast only reports the outcome; nothing here asks again after a denial.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "Permission Granted.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Permission Denied.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ads_activity_launch);

        // mContext must be set before checkPermission runs below, because checkPermission passes
        // it to ContextCompat.
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Starts the OneSignal push SDK with its default settings every time this screen is
        // created.
        OneSignal.startInit(this).init();

        // The permission check runs only on API levels above LOLLIPOP; on older devices it is
        // skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                requestPermission();
            }
        }

        // The apps fragment is shown first, which matches the red tint and animations given to the
        // top-apps tab below.
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.child_fragment, new Ads_AppsFragment());
        fragmentTransaction.commit();


        tvtopapp = findViewById(R.id.tvtopapp);
        tvcreative = findViewById(R.id.tvcreative);
        tvstart = findViewById(R.id.tvstart);
        tvprivacyandpolicy = findViewById(R.id.tvprivacyandpolicy);
        llprivacy = findViewById(R.id.llprivacy);
        imgtopapp = findViewById(R.id.imgtopapp);
        imgcreative = findViewById(R.id.imgcreative);

        tvtopapp.setTextColor(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.red));
        imgtopapp.setColorFilter(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.red));

        // setFillAfter keeps the icon at the rotation's end state instead of snapping back when
        // the animation ends.
        Animation rotation = AnimationUtils.loadAnimation(Ads_Launch_Activity.this, R.anim.linear_interpolator);
        rotation.setFillAfter(true);
        imgtopapp.startAnimation(rotation);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "teen.ttf");
        tvtopapp.setTypeface(custom_font);
        tvcreative.setTypeface(custom_font);

        Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
        tvstart.setTypeface(custom_font1);
        tvprivacyandpolicy.setTypeface(custom_font1);


        // Starting a new animation on tvtopapp replaces the rotation-free text's previous one;
        // this blink is the starting state that the top-apps listener restores.
        animation = AnimationUtils.loadAnimation(Ads_Launch_Activity.this, R.anim.blink);
        animation.setFillAfter(true);
        tvtopapp.startAnimation(animation);


        // Each tap builds a new Ads_AppsFragment even when one is already shown, so the fragment
        // is recreated; the colour and animation changes mirror the creative listener below.
        tvtopapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.child_fragment, new Ads_AppsFragment());
                fragmentTransaction.commit();

                tvtopapp.setTextColor(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.red));
                tvcreative.setTextColor(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.grey));
                imgtopapp.setColorFilter(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.red));
                // The inactive icon is tinted with Color.GRAY through SRC_IN, while the inactive
                // text uses the R.color.grey resource.
                imgcreative.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);

                final Animation animFadeIn;

                animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fadein);
                tvtopapp.startAnimation(animFadeIn);

                Animation rotation = AnimationUtils.loadAnimation(Ads_Launch_Activity.this, R.anim.linear_interpolator);
                rotation.setFillAfter(true);
                imgtopapp.startAnimation(rotation);


                animation = AnimationUtils.loadAnimation(Ads_Launch_Activity.this, R.anim.blink);
                animation.setFillAfter(true);
                tvtopapp.startAnimation(animation);

                // Clearing both creative views stops their blink and rotation, so only the chosen
                // tab animates.
                tvcreative.clearAnimation();
                imgcreative.clearAnimation();

            }
        });

        // Mirror of the top-apps listener: shows a new Ads_CreativeFragment and moves the red tint
        // and the animations to the creative tab.
        tvcreative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Fragment fragment = new Ads_CreativeFragment();

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.child_fragment, fragment);
                fragmentTransaction.commit();

                tvcreative.setTextColor(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.red));
                tvtopapp.setTextColor(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.grey));
                imgcreative.setColorFilter(ContextCompat.getColor(Ads_Launch_Activity.this, R.color.red));
                imgtopapp.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);

                tvtopapp.clearAnimation();
                imgtopapp.clearAnimation();

                Animation rotation = AnimationUtils.loadAnimation(Ads_Launch_Activity.this, R.anim.linear_interpolator);
                rotation.setFillAfter(true);
                imgcreative.startAnimation(rotation);

                animationcreative = AnimationUtils.loadAnimation(Ads_Launch_Activity.this, R.anim.blink);
                animationcreative.setFillAfter(true);
                tvcreative.startAnimation(animationcreative);

            }
        });

        tvstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes this screen off the back stack, so Back from the game does not
                // return here.
                Intent intent = new Intent(Ads_Launch_Activity.this, LudoMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        llprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy address from Ads_Static_Data in whichever app handles
                // ACTION_VIEW for that URI.
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Ads_Static_Data.PRIVACY_POLICY));
                startActivity(myIntent);
            }
        });

    }

    /**
     * super.onBackPressed is never called, so Back does not close this screen; it starts
     * Ads_Close_Activity on top and keeps this activity in the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Ads_Launch_Activity.this, Ads_Close_Activity.class);
        startActivity(intent);
    }

}
