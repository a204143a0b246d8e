/*
 * Stand-in for the third-party image loading library lib.image.loader, which no registry serves.
 * It holds only what the app calls: getInstance, the context and config fields, and displayImage.
 */
package lib.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {

    public static final class Display {
        public Bitmap loadingImage;
        public Bitmap errorImage;
    }

    public static final class Config {
        public final Display display = new Display();
    }

    private static ImageLoader instance;

    public final Context context;
    public final Config config = new Config();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * Shows the loading image at once, fetches the url off the main thread, then shows the
     * decoded picture, or the error image when the fetch or the decoding fails.
     */
    public void displayImage(final String url, final ImageView view) {
        view.setImageBitmap(config.display.loadingImage);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap shown = bitmap != null ? bitmap : config.display.errorImage;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(shown);
                    }
                });
            }
        }).start();
    }
}
