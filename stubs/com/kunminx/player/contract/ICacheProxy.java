// Stand-in for the KunMinX player (not served): maps a track URL to the URL actually played.
package com.kunminx.player.contract;

public interface ICacheProxy {
    String getCacheUrl(String url);
}
