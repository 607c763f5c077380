/*
 * Shows a barcode scanning screen from a custom layout and hands the scanning work to a
 * CaptureManager. onCreate builds the manager around the layout's DecoratedBarcodeView, feeds it
 * the launching intent and any saved state, then starts decoding. Lifecycle, state-saving and
 * permission callbacks are each forwarded to the manager.
 */
package com.velnora.switch51;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureActivity extends AppCompatActivity {

    private CaptureManager capture;

    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 把BarcodeScannerView换成自定义布局
        setContentView(R.layout.activity_capture);

        barcodeScannerView =findViewById(R.id.dbv_custom);
        capture = new CaptureManager(this, barcodeScannerView);
        // This runs before decode so that options from the intent and any restored state apply to
        // the scan.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }



    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result goes only to the manager; super is not called.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles stop here, and the others fall back to the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
