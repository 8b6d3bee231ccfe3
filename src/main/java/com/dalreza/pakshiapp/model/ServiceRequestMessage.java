/*
 * Wraps a single int request code in an object; the class gives the number no meaning and accepts
 * any value, zero and negatives included.
 */
package com.dalreza.pakshiapp.model;

public class ServiceRequestMessage {
    private int messageRequest;

    public ServiceRequestMessage(int messageRequest) {
        this.messageRequest = messageRequest;
    }

    public int getMessageRequest() {
        return messageRequest;
    }

    public void setMessageRequest(int messageRequest) {
        this.messageRequest = messageRequest;
    }

    @Override
    public String toString() {
        return "ServiceRequestMessage{" +
                "messageRequest=" + messageRequest +
                '}';
    }
}
