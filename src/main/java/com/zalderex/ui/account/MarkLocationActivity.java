/*
 * Lets the user pick a location by panning a Google map and sends the chosen coordinates back by
 * broadcast. onCreate seeds the selection from the "lat" and "lng" extras, then
 * ensureLocationEnabled checks GPS and permission before loadMap runs. Once the map is ready, a
 * camera-idle listener keeps selectedLatitude and selectedLongitude at the map centre, trimmed to
 * six decimals. Submit broadcasts the coordinates only when both are non-zero, while retry zeroes
 * them and repeats the GPS and permission checks. A zero coordinate serves as "nothing selected"
 * throughout.
 */
package com.zalderex.ui.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zalderex.MainApplication;
import com.zalderex.dialogs.MessageDialogUtil;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.base.dialogs.MessageDialog;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.StringUtil;
import com.riktamtech.salespersondemo.R;

public class MarkLocationActivity extends GrowSariBaseActivity {

    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private double selectedLatitude;
    private double selectedLongitude;
    private TextView retryButton;
    private TextView submitButton;
    private FusedLocationProviderClient locationClient;
    private LocationManager locationManager;
    private long startTime;
    private final GoogleMap.OnCameraIdleListener cameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            // Reads the map centre each time panning stops, formatted with the "#.000000" pattern
            // to six decimal places, so 14.5995123 becomes 14.599512.
            selectedLatitude = StringUtil.getFormatedDoubleValue(googleMap.getCameraPosition().target.latitude, "#.000000");
            selectedLongitude = StringUtil.getFormatedDoubleValue(googleMap.getCameraPosition().target.longitude, "#.000000");
        }
    };
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_two_textviews_first_textView:
                    resetLocation();
                    ensureLocationEnabled();
                    break;
                case R.id.layout_two_textviews_second_textView:
                    // Submitting needs both coordinates to be non-zero. The broadcast carries them
                    // as doubles under "lat" and "lng", whereas readIntentLocation reads the
                    // incoming extras as strings.
                    if (selectedLatitude != 0 && selectedLongitude != 0) {
                        Intent intent = new Intent("COM.EXAMPLE.SALESPERSONDEMO.QUESTIONS.VIEW.LOCATIONTYPEVIEW.LOCATION_MARKED");
                        intent.putExtra("lat", selectedLatitude);
                        intent.putExtra("lng", selectedLongitude);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        MessageDialogUtil.showError("Mark Location");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * If GPS is off, the settings dialog opens, and its result returns through onActivityResult to
     * run this check again. If GPS is on, the map loads only when location permission is held;
     * otherwise permission is requested instead.
     */
    private void ensureLocationEnabled() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDialog();
        } else {
            if (MainApplication.isLocationPermissionGranted()) {
                loadMap();
            } else {
                MainApplication.requestLocationPermission();
            }
        }
    }

    private void initViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.activity_mark_location_map_fragment);
        retryButton = (TextView) findViewById(R.id.layout_two_textviews_first_textView);
        submitButton = (TextView) findViewById(R.id.layout_two_textviews_second_textView);
        retryButton.setText(getString(R.string.retry));
        submitButton.setText(getString(R.string.submit));
        startTime = System.currentTimeMillis();
    }

    private void loadMap() {
        // The map arrives asynchronously, so googleMap can be used only from this callback onward.
        // The idle listener is attached before the first camera move so that move also updates the
        // selection.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap map) {
                googleMap = map;
                googleMap.setOnCameraIdleListener(cameraIdleListener);
                moveToCurrentLocation();
            }
        });
    }

    private void resetLocation() {
        selectedLatitude = 0;
        selectedLongitude = 0;
    }

    private void readIntentLocation() {
        if (getIntent().hasExtra("lat") && getIntent().hasExtra("lng")) {
            // Both extras are parsed as strings; Double.parseDouble throws on null or non-numeric
            // text.
            selectedLatitude = Double.parseDouble(getIntent().getStringExtra("lat"));
            selectedLongitude = Double.parseDouble(getIntent().getStringExtra("lng"));
        }
    }

    // Centres the map on the already selected point, else on the last known location
    @SuppressWarnings("MissingPermission")
    private void moveToCurrentLocation() {
        // Continues only when requestPermissionsIfNeeded returns true. 20001 is the request code
        // sent with both location permissions.
        if (MainApplication.getInstance().requestPermissionsIfNeeded(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                20001)) {
            locationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A selection preset from the intent or an earlier pan takes priority over the
                    // device's last location, and both zoom to level 16. A null last location
                    // leaves the camera where it is.
                    if (selectedLatitude != 0 & selectedLongitude != 0) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedLatitude, selectedLongitude), 16));
                    } else {
                        if (location != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                        }
                    }
                    // The my-location layer is turned on only when fine or coarse location
                    // permission is actually granted.
                    if (ContextCompat.checkSelfPermission(MarkLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(MarkLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        googleMap.setMyLocationEnabled(true);
                    }
                }
            });
        }
    }

    private void setClickListeners() {
        retryButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }

    private void showGpsDialog() {
        DialogUtil.showConfirmationDialog("Please turn on gps for more accurate location details",
                getString(R.string.continue_), getString(R.string.no), View.VISIBLE, View.GONE,
                new DialogUtil.OnSimpleDialogShownListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 20002 is the value onActivityResult matches to re-check GPS
                        // after the user returns from settings.
                        startActivityForResult(intent, 20002);
                    }
                }, MainApplication.getInstance().getCurrentActivity());
    }

    protected void setupToolbar() {
        setupCenteredToolbar((Toolbar) findViewById(R.id.toolbar), false
                , getString(R.string.growsari_mobile_grocery_string, MainApplication.getInstance().getAppName()), false);
        titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.text_size_11), 0, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20002) {
            ensureLocationEnabled();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.activity_mark_location);
        initViews();
        setClickListeners();
        setupToolbar();
        // The extras must be read before the map loads so that moveToCurrentLocation can centre on
        // them.
        readIntentLocation();
        ensureLocationEnabled();
        // Built from MainApplication.getAppContext(), which onCreate set to this activity before
        // the dialog is shown.
        new MessageDialog(MainApplication.getAppContext(),getString(R.string.mark_location_condition)).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }
}
