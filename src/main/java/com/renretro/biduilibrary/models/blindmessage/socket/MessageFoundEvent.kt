package com.renretro.biduilibrary.models.blindmessage.socket

import com.google.gson.annotations.SerializedName

/**
 * this data class bodily implements json data as this
 *{
 *  "eventName": "blah",
 *  "eventData": {
 *      "blindConversation": {
 *              "_id": "blah"
 *      },
 *      "profiles": {
 *          "initiator": {
 *              "profilePicture": {
 *                  "centerImage": "blah",
 *                  "pixelateImage": "blah"
 *                  },
 *                  "_id": "blah",
 *                  "about": "blah",
 *                  "profession": "blah",
 *                  "age": 1990,
 *                  "sex": "blah",
 *                  "anonName": "blah",
 *                  "bidName": "blah",
 *                  "tags": [
 *                  "blah",
 *                  "blah"
 *              ],
 *              "inviteToken": "blah",
 *              "blindPubKey": "blah"
 *          },
 *          "receiver": {
 *              "profilePicture": {
 *                  "centerImage": "blah",
 *                  "pixelateImage": "blah"
 *                  },
 *                  "_id": "blah",
 *                  "about": "blah",
 *                  "profession": "blah",
 *                  "age": 900,
 *                  "sex": "blah",
 *                  "anonName": "blah",
 *                  "bidName": "blah",
 *                  "tags": [
 *                  "blah",
 *                  "blah"
 *              ],
 *              "inviteToken": "blah",
 *              "blindPubKey": "blah"
 *          }
 *          },
 *          "stage": "blah",
 *          "ticket": {
 *          "_id": "blah",
 *          "coolDownPeriod": "blah",
 *          "isLegit": false,
 *          "reason": "blah"
 *      }
 *  }
 *}
 */
data class MessageFoundEvent (
    @SerializedName("eventName") val eventName : String,
    @SerializedName("eventData") val eventData : EventData
)
