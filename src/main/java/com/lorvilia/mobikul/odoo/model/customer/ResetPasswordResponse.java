package com.lorvilia.mobikul.odoo.model.customer;

import com.lorvilia.mobikul.odoo.model.BaseResponse;

/**
 * Answer to a password reset request: only the success flag and the message shown to the user.
 */
public class ResetPasswordResponse extends BaseResponse {
}
