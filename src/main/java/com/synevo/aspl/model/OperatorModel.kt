/*
 * Mutable holder of three lateinit strings: id, image and name.
 */
package com.synevo.aspl.model

class OperatorModel {
    lateinit var id: String
    lateinit var image: String
    lateinit var name: String
}
