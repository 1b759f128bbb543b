/*
 * Launches the store, prints the server's base URL and the tab and discover card titles, and saves
 * a PNG of the whole window. Native graphics mode makes drawing produce real pixels. The
 * qualifiers give a 960 by 540 dp landscape television screen.
 */
package com.example.ggxiaozhi.store.livingroom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. Launches the store against the store server stand-in,
 * prints what the screen shows and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television")
public class StoreLauncher extends StoreTestBase {

    @Test
    public void start() throws Exception {
        launch();
        System.out.println("store server: " + Config.BASE_URL);
        System.out.println("tabs: " + texts(activity.findViewById(R.id.top_title), R.id.main_top_title));
        System.out.println("discover: " + texts(activity.findViewById(R.id.discover_recycler), R.id.discover_app_name));
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
