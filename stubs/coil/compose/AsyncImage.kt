package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.request.ImageRequest

/**
 * Stand-in for Coil's compose image (see `coil.Coil`): the loader fetches nothing, so the image
 * shows its request's placeholder, as one still to come, or stays empty without one.
 */
@Composable
fun AsyncImage(model: ImageRequest, contentDescription: String?, modifier: Modifier) {
    val placeholder = model.placeholderRes
    if (placeholder != null) {
        Image(painterResource(placeholder), contentDescription, modifier)
    } else {
        Box(modifier)
    }
}
