// Stand-in for the KunMinX player (not served): the ready-made album and track types.
package com.kunminx.player.bean;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class DefaultAlbum extends BaseAlbumItem<DefaultAlbum.DefaultMusic> {

    public static class DefaultMusic extends BaseMusicItem {
    }
}
