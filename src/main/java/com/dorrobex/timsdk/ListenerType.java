/*
 * Six constants, each named exactly as the signaling callback whose events it labels.
 */
package com.dorrobex.timsdk;

/**
 * The event names that signalingListener puts in its payloads' type field.
 */
public enum ListenerType {
    onReceiveNewInvitation,
    onInviteeAccepted,
    onInviteeRejected,
    onInvitationCancelled,
    onInvitationTimeout,
    onInvitationModified
}
