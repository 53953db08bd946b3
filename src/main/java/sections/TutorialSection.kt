package sections

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import models.SectionData

/** The RenteRel landing's tutorial section above its create button: its place in the layout (the section's data shows nothing it holds). */
@Composable
fun TutorialSection(modifier: Modifier, data: SectionData) {
    Box(modifier)
}
