// Stands in for Media3's Player as the player-control code calls it for track selection
// (Player.getTrackSelectionParameters / setTrackSelectionParameters).
package playerimpl

import trackparams.TrackParameters

interface TrackPlayer {
    fun getTrackSelectionParameters(): TrackParameters
    fun setTrackSelectionParameters(parameters: TrackParameters)
}
