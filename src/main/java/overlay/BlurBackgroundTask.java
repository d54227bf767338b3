/*
 * Background task that obtains a Bitmap from an overlay's configuration and posts a BitmapDrawable
 * of it. The bitmap is blurred with RenderScript's intrinsic Gaussian blur when the configuration
 * flag is set and the radius is valid, and any RuntimeException while blurring falls back to the
 * unblurred bitmap. If no bitmap is obtained, nothing is posted.
 */
package overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.zzi;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzt;

public final class BlurBackgroundTask extends zzb {

    public final zzl overlayInfo;

    public BlurBackgroundTask(zzl overlayInfo) {
        this.overlayInfo = overlayInfo;
    }

    @Override
    public final void zza() {
        zzbw util = zzt.zzu();
        Bitmap bitmap = util.zza(overlayInfo.b.zzo.zzf);
        if (bitmap != null) {
            zzt.zzp();
            Context context = overlayInfo.a;
            BitmapDrawable bitmapDrawable;
            zzj configurationInfo = overlayInfo.b.zzo;
            boolean blurHistory = configurationInfo.zzd;
            float blurRadius = configurationInfo.zze;
            // ScriptIntrinsicBlur accepts radii in the range (0, 25]; for example 0 or 30 skips
            // blurring and uses the original bitmap, while 12.5 is blurred.
            if (!blurHistory || blurRadius <= 0.0f || blurRadius > 25.0f) {
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                try {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    // Output bitmap of the same size as the input; blurred pixels are written into
                    // it.
                    Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
                    RenderScript renderScript = RenderScript.create(context);
                    // U8_4 expects four 8-bit channels per pixel; a bitmap in another format can
                    // make allocation throw, which the catch turns into the unblurred fallback.
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap);
                    Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);
                    blur.setRadius(blurRadius);
                    blur.setInput(input);
                    blur.forEach(output);
                    // Copies the blurred pixels back into blurredBitmap before the RenderScript
                    // context is destroyed.
                    output.copyTo(blurredBitmap);
                    renderScript.destroy();
                    bitmapDrawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                } catch (RuntimeException runtimeException) {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            // The drawable, blurred or not, is passed with this task to a new zzi that is posted
            // through zzs.zza.
            zzs.zza.post(new zzi(this, bitmapDrawable));
        }
    }
}
