/*
 * Robolectric host: shadow of android.app.NativeActivity. Its real onCreate casts the class
 * loader to BaseDexClassLoader and loads the engine through it, which fails on the JVM; here
 * onCreate runs Activity.onCreate alone (ActivityBase loads librfapp itself).
 * Registered in src/test/resources/robolectric.properties.
 */
package shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike NativeActivity, nothing here takes the window's surface or input queue or loads
        // native code.
        reflector(ActivityReflector.class, realActivity).onCreate(savedInstanceState);
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onCreate(Bundle savedInstanceState);
    }
}
