/*
 * Written for the build: the host ShareLiveLocationDialog hands a generated live link to (its
 * constructor argument, parent fragment or activity), with the display name the link was made for.
 */
package unnamed

import com.ralvedor.sync.network.model.GenerateLiveLinkData

interface ShareLocationListener {
    fun onLiveLocationLinkGenerated(link: GenerateLiveLinkData, displayName: String)
}
