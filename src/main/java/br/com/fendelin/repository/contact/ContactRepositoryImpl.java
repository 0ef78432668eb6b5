/*
 * Reads one device contact through Android's ContentResolver and wraps it in a ContactResponse.
 * getContact parses the given string as a content URI and reads the name, phone number and contact
 * ID from the first row. It then passes that ID to findEmailAddress, which runs a second query
 * against the email table. Both queries run synchronously on the calling thread before any Single
 * is built, and each cursor is closed in its own finally block.
 */
package br.com.fendelin.repository.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;

public class ContactRepositoryImpl implements ContactRepository {

    private Context context;

    public ContactRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Single<ContactResponse> getContact(String contactId) {

        ContactResponse contactResponse = null;

        // The identifier must be a full content URI string, because it is used directly as the
        // query target.
        Uri contactUri = Uri.parse(contactId);

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursorID = null;

        try {
            cursorID = contentResolver.query(contactUri,
                    null,
                    null,
                    null,
                    null);

            // moveToFirst fails on a null or empty result. contactResponse then stays null, so the
            // method ends in an error rather than an empty value.
            if (cursorID != null && cursorID.moveToFirst()) {
                int cursorNameIndex = cursorID.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                int cursorPhoneIndex = cursorID.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int contactIdIndex = cursorID.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

                String contactName = cursorID.getString(cursorNameIndex);
                String contactPhone = cursorID.getString(cursorPhoneIndex);
                String contactID = cursorID.getString(contactIdIndex);
                // findEmailAddress catches its own exceptions, so a missing email or a failed
                // email query gives a null email instead of failing the whole contact.
                String contactEmail = findEmailAddress(contactID);

                contactResponse = new ContactResponse(contactName, contactPhone, contactEmail);
            }
        }catch (Exception e){
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the error Single reaches the caller.
            return Single.error(e);
        }finally {
            if (cursorID != null){
                cursorID.close();
            }
        }

        // When no row matched, the caller gets a NullPointerException whose message carries the
        // requested identifier.
        return contactResponse != null ?
                Single.just(contactResponse) :
                Single.error(new NullPointerException("failed to find contact " + contactId));
    }

    /**
     * Returns the first email address stored for the given contact ID, or null when there is none
     * or the query throws. Exceptions are only reported to Crashlytics and are not passed back to
     * the caller.
     */
    private String findEmailAddress(String id) {
        Cursor cursorID = null;
        String contactEmail = null;

        ContentResolver contentResolverEmail = context.getContentResolver();

        try {
            cursorID = contentResolverEmail.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id,
                    null,
                    null);

            if (cursorID != null && cursorID.moveToFirst()) {
                int cursorEmailIndex = cursorID.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
                contactEmail = cursorID.getString(cursorEmailIndex);
            }
        } catch (Exception exception){
            Crashlytics.logException(exception);
        } finally {
            if (cursorID != null){
                cursorID.close();
            }
        }

        return contactEmail;
    }
}
