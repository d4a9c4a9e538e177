/*
 * Holds endpoint URLs as string constants, each built by joining a configurable base URL, an
 * optional path segment and an action name. Callers read them through the companion, for example
 * Api.loginApi.
 */
package com.dravefen.ApiController

interface Api {
    /**
     * These values are computed once, when the companion is first used, so the aspl.server_url
     * property must be set before then; later changes are ignored.
     */
    companion object {
        /**
         * Every endpoint below is built by appending to this base, so it must keep its trailing
         * slash. The system property aspl.server_url points it elsewhere (runs and tests here).
         */
        private val ServerUrl = System.getProperty("aspl.server_url", "https://app.service.example/api/")
        private val API_PATH_URL = ServerUrl + "Subuser/"
        private val API_PATH_URL1 = ServerUrl + "user/"
        val loginApi = API_PATH_URL + "login"
        val changePasswordApi = API_PATH_URL + "change_password"
        val getUserProfile = API_PATH_URL1 + "get_user_profile"
        val getOperator = ServerUrl + "operator/get_operators"
        val logoutApi = API_PATH_URL + "logout"
        val deleteSocketConnection = API_PATH_URL1 + "delete_socket_connection"
        val checkAccessApi = API_PATH_URL + "check_access"
        val getParentUserDeviceId = API_PATH_URL1 + "get_parent_user_deviceid"
        val get_token_validation = API_PATH_URL1 + "get_token_validation"
        val get_parent_deviceid = API_PATH_URL1 + "get_parent_deviceid"
        val check_submit_access = API_PATH_URL1 + "check_submit_access"
        val get_child_chat_history = API_PATH_URL + "get_child_chat_history"
        val delete_child_chat_history = API_PATH_URL + "delete_child_chat_history"
        val checkLimit = API_PATH_URL + "get_child_today_limit"
        val getMsisdnList = ServerUrl + "msisdn/get_msisdn_list"
        val appVersion = ServerUrl + "app/version"
        val get_vip_list = ServerUrl + "vip/get_vip_list"
        val get_vip_number = ServerUrl + "vip/get_vip_number"
    }
}
