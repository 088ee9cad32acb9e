/*
 * Reads "img_path" from the fragment arguments and gives the picture to the zoomable scale view in
 * binding.bigImage as a file URI. An http URL is first fetched through Glide's downloadOnly into a
 * local File. Any other string is used directly as a local file path. A missing or empty path
 * leaves the view blank.
 */
package com.velnovan.nf.x.ui.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.FragmentBigImgBinding
import com.velnovan.nf.x.utils.WebUtil

import java.io.File

/**
 * Shows one picture, given as "img_path" (a file path or an http URL), large and zoomable.
 */
@Route(path = "/fragment/bigIMG")
class BigImgFragment : BaseFragment() {
    private lateinit var binding: FragmentBigImgBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentBigImgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = arguments?.getString("img_path")
        if (path.isNullOrEmpty()) return
        if (WebUtil.isHttpUrl(path)) {
            // The scale view reads files, so a remote picture is downloaded first.
            Glide.with(this).downloadOnly().load(path).into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    binding.bigImage.setImage(ImageSource.uri(Uri.fromFile(resource)))
                }

                // Nothing needs releasing here, because the view was given a file URI rather than
                // a drawable held by this target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } else {
            // Only isHttpUrl decides the branch, so every non-http string, whatever its form, is
            // wrapped as a File path.
            binding.bigImage.setImage(ImageSource.uri(Uri.fromFile(File(path))))
        }
    }
}
