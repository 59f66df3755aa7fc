/*
 * Signs a player in through the login dialog that the platform opens when the script sends a login
 * request. Before signing in, it draws that dialog into a bitmap and saves it as target/start.png.
 * Afterwards it prints the class of the view that now sits second in the activity's content frame.
 */
package org.welvavan;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/** The start: the game launches, the script asks for a login, and a player signs in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart extends GameTest {

	@Test
	public void start() throws Exception {
		AlertDialog dialog = openLogin();
		System.out.println("screen shows: the login dialog, showing=" + dialog.isShowing());
		View view = dialog.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and native graphics mode from the class
		// annotation lets draw() put real pixels into it.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		signIn(dialog, "player1", "secret");
		ViewGroup screen = (ViewGroup) game.findViewById(android.R.id.content);
		// Index 1 is the view stacked over the game's own content; PlatformTest expects a
		// FloatWindow there after a sign-in.
		System.out.println("screen shows: the game and its " + screen.getChildAt(1).getClass().getSimpleName());
	}
}
