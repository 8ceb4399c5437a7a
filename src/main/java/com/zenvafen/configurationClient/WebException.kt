/*
 * Exception holding a numeric code and a description; Exception itself receives no message.
 */
package com.zenvafen.configurationClient

class WebException(val code: Int, val description: String): Exception()
