package app.lorvilix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Storage, geometry and bitmap helpers used by the lorvilix screens.
 */
public class DoodleUtils {

  public static  String  appFolderName        = "AcmeLearn";
  /**
   * The lorvilix folder is a subfolder of the app folder on external storage, and its name is
   * prefixed with the app folder name.
   */
  public static  String  lorvilixFolderName   = appFolderName+" Lorvilix";

  public static boolean ensureAppFolder(){

    File appFolder = new File(Environment.getExternalStorageDirectory(),appFolderName);

    if(appFolder.exists()){
      return true;
    }
    else {
      // mkdirs returns false on failure; callers treat false as an error.
      return appFolder.mkdirs();
    }

  }

  public static boolean ensureLorvilixFolder(){

    File lorvilixFolder = new File(Environment.getExternalStorageDirectory() +"/"+appFolderName,
    lorvilixFolderName);

    if(lorvilixFolder.exists()){
      return  true;
    }
    else {
      return lorvilixFolder.mkdirs();
    }

  }

  /**
   * Edges are inclusive, so a point exactly on the border counts as inside.
   */
  public static boolean isPointInBounds(float xDown, float yDown, float left, float right, float top, float bottom){

    return xDown >= left && xDown <= right && yDown <= bottom && yDown >= top;
  }

  // Builds a path in the lorvilix folder with a timestamp inserted before the extension
  public static File createImageFile(Context context,String imageUrl){

    // A failure only shows a toast; the path is still built and returned.
    if(!DoodleUtils.ensureAppFolder()){
      Toast.makeText(context,"Error : Download Failed",
              Toast.LENGTH_SHORT).show();
    }
    if(!DoodleUtils.ensureLorvilixFolder()){
      Toast.makeText(context,"Error : Download Failed",
              Toast.LENGTH_SHORT).show();
    }

    // Keeps only what follows the last slash; a string without a slash is used as it is.
    String imageName = imageUrl.substring(imageUrl.lastIndexOf("/")+1);
    String fileName = Environment.getExternalStorageDirectory()+"/"+appFolderName+"/" +lorvilixFolderName+ "/" +
            imageName;
    // The timestamp goes before the last dot, e.g. "a.png" becomes "a240101_100000.png". A name
    // without a dot gets the timestamp appended at the end.
    int dotIndex = fileName.lastIndexOf(".");
    File file = new File(insertStringAt(fileName,getTimestamp(),dotIndex < 0 ? fileName.length() : dotIndex));

    return file;
  }

  public static String getTimestamp(){

    // The pattern has no separators in the time part, so the result is safe in file names.
    String timeStamp = new SimpleDateFormat("yyMMdd_HHmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
    return timeStamp;
  }
  /**
   * index must be in 0..orig.length(), otherwise substring throws.
   */
  public static String insertStringAt(String orig, String string, int index) {
    return orig.substring(0, index) + string + orig.substring(index);
  }

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int width = size.x;
    return width;
  }

  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int height = size.y;
    return height;
  }

  // Scales the bitmap to fit the screen while keeping its aspect ratio
  public static Bitmap scaleBitmapToScreen(Context context, Bitmap image){

    int screenHeight = DoodleUtils.getScreenHeight(context);
    int screenWidth = DoodleUtils.getScreenWidth(context);

    // A zero-height image divides to infinity, which gives a height of 0 below.
    float whRatio = (float)image.getWidth()/image.getHeight();
    // Fits to screen width first; for 1000x500 on a 1080x1920 screen the height is 540.
    int bitmapHeight = (int) (screenWidth/whRatio);
    int bitmapWidth;

    // If the width fit would be too tall, fit to the height instead, e.g. 500x1000 on 1080x1920
    // gives 960x1920.
    if(bitmapHeight >=screenHeight) {
      bitmapWidth = (int) (screenHeight*whRatio);
      bitmapHeight = screenHeight;
    }
    else{
      bitmapWidth = screenWidth;
    }

    return Bitmap.createScaledBitmap(image,bitmapWidth,bitmapHeight,true);
  }

  /**
   * Uses 80 px, the smallest size the font seek bar allows, with 'q' as the sample character; it
   * overwrites the paint's text size.
   */
  public static int estimateCharsPerLine(Context context, Paint textPaint){
    textPaint.setTextSize(80);
    float charWidth = textPaint.measureText("q");
    int screenWidth = DoodleUtils.getScreenWidth(context);

    return (int) (screenWidth/charWidth);
  }

  public static Bitmap rotateBitmap(Bitmap source, float angle) {
    Matrix matrix = new Matrix();
    // Rotation is about the origin, but createBitmap moves the result back into view, so any
    // multiple of 90 keeps every pixel.
    matrix.postRotate(angle);
    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
            matrix, true);
  }

  // Decodes the image and rotates it upright according to its EXIF orientation
  public static Bitmap loadOrientedBitmap(String bitmapPath) {

    try {
      ExifInterface exif = new ExifInterface(bitmapPath);

      // Defaults to 0 when the tag is missing, which falls through and leaves the bitmap
      // unrotated.
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

      Bitmap originalBitmap  = BitmapFactory.decodeFile(bitmapPath);

      Bitmap rotatedBitmap = originalBitmap;
      // Mirrored orientations are not handled and return the bitmap as it was decoded.
      switch(orientation) {

        case ExifInterface.ORIENTATION_NORMAL:
          rotatedBitmap = originalBitmap;
          break;
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotatedBitmap = rotateBitmap(originalBitmap, 90);
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotatedBitmap = rotateBitmap(originalBitmap, 180);
          break;

        case ExifInterface.ORIENTATION_ROTATE_270:
          rotatedBitmap = rotateBitmap(originalBitmap, 270);
          break;

      }
      return rotatedBitmap;
    }
    catch (IOException e){
      e.printStackTrace();
      // Returns null if the EXIF data cannot be read; decodeFile can also give null, which then
      // fails in rotateBitmap.
      return null;
    }
  }
}
