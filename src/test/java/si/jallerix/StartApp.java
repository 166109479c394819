/*
 * Launches the start screen under Robolectric with native graphics, prints its visible view tree
 * with the id names and texts, then draws the decor view into a bitmap and saves it as a PNG. It
 * checks nothing and fails only if the screen cannot be built or the file cannot be written.
 */
package si.jallerix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import si.jallerix.quiz.MainActivity;

/**
 * Starts the app: launches MainActivity, prints its visible views with their id names and texts
 * and writes a picture of the screen to target/screen.png. Run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View root = activity.getWindow().getDecorView();
		print(root, "");

		// ARGB_8888 keeps full colour and alpha; PNG is lossless, so the quality of 100 has no
		// effect on it.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/screen.png");
	}

	/**
	 * Depth-first walk, two more spaces of indent per level; a view that is not VISIBLE is skipped
	 * together with its whole subtree, so hidden children never print.
	 */
	private void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + id + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}

	/**
	 * getResourceEntryName throws for an id with no resource entry, such as one generated in code;
	 * the id is then printed in hex instead.
	 */
	private String idName(View v) {
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			return Integer.toHexString(v.getId());
		}
	}
}
