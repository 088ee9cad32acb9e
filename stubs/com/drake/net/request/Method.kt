// Stand-in for Drake Net (not served): HTTP methods a request can use.
package com.drake.net.request

enum class Method {
    GET,
    POST
}
