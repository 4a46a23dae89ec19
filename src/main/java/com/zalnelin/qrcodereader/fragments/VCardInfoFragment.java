/*
 * Parses the scanned text with ez-vcard and fills the three info lines with the card's formatted
 * name, its telephone numbers and its e-mail addresses, each list joined one item per line.
 */
package com.zalnelin.qrcodereader.fragments;

import android.text.TextUtils;

import com.zalnelin.qrcodereader.models.HistoryEntry;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.Telephone;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a contact's name, phone numbers and e-mail addresses.
 */
public class VCardInfoFragment extends UnknownInfoFragment
{
    public static VCardInfoFragment newInstance(HistoryEntry historyEntry)
    {
        return withEntry(new VCardInfoFragment(), historyEntry);
    }

    @Override
    void showInfo()
    {
        // Only the first card parsed from the text is shown.
        VCard vcard = Ezvcard.parse(mHistoryEntry.getQrcode()).first();
        // Without an FN property the first line keeps its layout text.
        if (vcard.getFormattedName() != null)
        {
            mFirst.setText(vcard.getFormattedName().getValue());
        }

        List<String> phones = new ArrayList<String>();
        for (Telephone telephone : vcard.getTelephoneNumbers())
        {
            phones.add(telephone.getText());
        }
        // TEL values 123 and 456 give 123\n456; a card with no phones gives an empty line.
        mSecond.setText(TextUtils.join("\n", phones));

        List<String> emails = new ArrayList<String>();
        for (Email email : vcard.getEmails())
        {
            emails.add(email.getValue());
        }
        mThird.setText(TextUtils.join("\n", emails));
    }
}
