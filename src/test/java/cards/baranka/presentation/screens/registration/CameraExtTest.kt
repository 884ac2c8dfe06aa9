/*
 * Robolectric tests for the showCamera extension: one test registers a fake camera activity and
 * checks the photo file and the launched intent, the other registers none and expects nothing.
 */
package cards.baranka.presentation.screens.registration

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraExtTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity and an empty
     * files list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val files = mutableListOf<File?>()

    @Test
    fun takesPhotoIntoSharedCacheFile() {
        val camera = ComponentName("camera", "Capture")
        // CATEGORY_DEFAULT lets the capture intent resolve to the fake camera.
        val filter = IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(activity.packageManager).run { addActivityIfNotPresent(camera); addIntentFilterForActivity(camera, filter) }
        activity.showCamera(7, "front side") { files += it }

        val photo = files.single()!!
        assertEquals(activity.cacheDir, photo.parentFile)
        // The space in "front side" becomes an underscore.
        assertTrue(photo.name.matches(Regex("front_side.*\\.jpg")))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // The output URI goes through the content provider, and its last segment is the cached
        // file's name.
        val uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("taxi.tk.megapolis.provider", uri.authority)
        assertEquals(photo.name, uri.lastPathSegment)
    }

    @Test
    fun withoutCameraAppDoesNothing() {
        // With no capture activity registered, the callback never runs.
        activity.showCamera(7) { files += it }
        assertTrue(files.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
