package com.ralvedor.helpers

/*
Response Model common model class
 */
open class CommonResponse {
    /**
     * Stays 0 and message stays empty when the response omits them.
     */
    val status = 0

    val message = ""
}
