/*
 * Opens the PictureSelector image picker for an activity. The chosen images come back through that
 * activity's onActivityResult with the given request code.
 */
package com.lanlalix.park.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AlbumUtil {
    public static void openAlbum(Activity activity, int maxSelectNum, List<LocalMedia> selectList,int requestCode){
        // Single selection is used when maxSelectNum is 1 or less, and multiple selection
        // otherwise. For example, 9 gives MULTIPLE with at least 1 and at most 9 images. The
        // picker shows a camera entry, cropping is off and compression is on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(false)
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);// 结果回调onActivityResult code
    }
}
