/*
 * Callback that receives the issue whose row was tapped in IssuesAdapter.
 */
package com.velnovan.nf.x.ui.adapter

import com.velnovan.nf.x.http.response.bean.R_Issue

interface ItemClick {
    fun onItemClick(issue: R_Issue)
}
