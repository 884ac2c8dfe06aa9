/*
 * Starts the camera app writing into a new temp file in the app cache. The file goes to the
 * listener before launch, so the caller can keep it and read the photo when the result for
 * requestCode returns.
 */
package cards.baranka.presentation.screens.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

fun Activity.showCamera(
    requestCode: Int,
    title:String = "",
    imageFileCreatedListener: (File?) -> Unit) {

    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // If no installed activity handles image capture, no file is created and the listener is never
    // called.
    if (takePictureIntent.resolveActivity(packageManager) != null) {
        // Create the File where the photo should go
        val photoFile: File? = try {
            // An empty title yields a name from the current time in FILE_NAME_PATTERN; otherwise
            // spaces become underscores, so "front side" gives "front_side".
            val imageFileName = if (title.isEmpty()) LocalDateTime.now().format(DateTimeFormatter.ofPattern(FILE_NAME_PATTERN)) else title.replace(" ","_")
            Timber.tag(TAG).e(imageFileName)
            File.createTempFile(imageFileName, IMAGE_FILE_EXTENSION, cacheDir)
        }
        catch (ex: IOException) {
            Timber.tag(TAG).e(ex)
            // Error occurred while creating the File
            null
        }
        imageFileCreatedListener.invoke(photoFile)
        Timber.tag(TAG).e("start activity")

        // Continue only if the File was successfully created
        if (photoFile != null) {

            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                this,
                "taxi.tk.megapolis.provider",
                photoFile
            )
            Timber.tag(TAG).e("start activity $photoURI $requestCode")
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, requestCode)
        }
    }
}

const val IMAGE_FILE_EXTENSION = ".jpg"

private const val FILE_NAME_PATTERN = "yy.MM.dd-HH:mm:ss"
private const val TAG = "CameraExt"
