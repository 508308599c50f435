// Stand-in for the SenseTime ID-card SDK's scanning screen (a vendor AAR no registry serves; the camera
// is a device). The subclass gives the overlay; while scanning, the card the tester holds before the
// camera (holdCard) is "recognised" when its side is the one asked for by the extra
// "com.sensetime.idcard.recognizeMode": the subclass gets the card, the card image, the portrait cut
// from the image's right part (front only) and the whole image.
package com.sensetime.idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.sensetime.card.Card;

public abstract class IDCardActivity extends Activity {
    private static IDCard heldCard;
    private static Bitmap heldImage;
    private boolean scanning = true;

    /** Puts a card (and the picture the camera sees of it) before the camera. */
    public static void holdCard(IDCard card, Bitmap image) {
        heldCard = card;
        heldImage = image;
    }

    protected abstract View createOverlayView();

    public abstract void onCardDetected(Card card, Bitmap modifiedCardImage, Bitmap faceImage, Bitmap originalImage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createOverlayView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanning = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                scan();
            }
        });
    }

    private void scan() {
        IDCardRecognizer.Mode mode = (IDCardRecognizer.Mode) getIntent().getSerializableExtra("com.sensetime.idcard.recognizeMode");
        IDCard card = heldCard;
        if (!scanning || isFinishing() || card == null || heldImage == null) return;
        if (mode != null && !mode.name().equals(card.getSide().name())) return;
        heldCard = null;
        Bitmap image = heldImage;
        Bitmap face = card.getSide() == IDCard.Side.FRONT
                ? Bitmap.createBitmap(image, image.getWidth() * 2 / 3, 0, image.getWidth() / 3, image.getHeight()) : null;
        onCardDetected(card, image, face, image);
    }

    public void pauseScanning() {
        scanning = false;
    }

    /** The frame the card is to be held in: 90 % of the screen width, of an ID card's proportions, centred. */
    public Rect getGuideFrame() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels * 9 / 10;
        int height = width * 54 / 86;
        int left = (metrics.widthPixels - width) / 2;
        int top = (metrics.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
