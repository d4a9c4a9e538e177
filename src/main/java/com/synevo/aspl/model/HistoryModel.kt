/*
 * Mutable holder of sixteen lateinit strings: the DataModel fields plus dataId, date, msisdn and
 * userId.
 */
package com.synevo.aspl.model

/**
 * Plain class, so equals compares identity rather than field values.
 */
class HistoryModel {
    lateinit var active: String
    lateinit var child: String
    lateinit var dataId: String
    lateinit var date: String
    lateinit var from: String
    lateinit var fromDevice: String
    lateinit var id: String
    lateinit var message: String
    lateinit var msisdn: String
    lateinit var name: String
    lateinit var pending: String
    lateinit var recd: String
    lateinit var sent: String
    lateinit var to: String
    lateinit var toDevice: String
    lateinit var userId: String
}
