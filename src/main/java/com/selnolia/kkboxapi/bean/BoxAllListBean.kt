/*
 * Response holder that groups nullable lists of tracks, albums, artists, genres and playlists
 * under an optional title.
 */
package com.selnolia.kkboxapi.bean

data class BoxAllListBean(
    var tracks: List<BoxTrack>?,
    var albums: List<BoxAlbum>?,
    var title: String?
) {
    /**
     * These three lists are declared in the class body, so the generated equals, hashCode,
     * toString and copy only use tracks, albums and title.
     */
    var artists: List<BoxArtist>? = null
    var genres: List<BoxGenre>? = null
    var playlists: List<BoxPlaylist>? = null

}
