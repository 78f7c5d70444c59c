package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.StorePhoto;
import com.sollenia.youjiujiang.beans.StorePicture;

/**
 * Callbacks for a store's dish pictures and photo album.
 */
public interface MenuCommandView extends View {
    void onSuccessGetStorePicture(StorePicture storePicture);
    void onError(String err);
    /**
     * Album photos come as StorePhoto, apart from the dish pictures' StorePicture.
     */
    void onSuccessGetStorePhoto(StorePhoto storePhoto);
}
