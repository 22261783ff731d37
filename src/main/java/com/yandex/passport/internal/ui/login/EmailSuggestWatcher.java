/*
 * Shows an email domain suggestion inside the text being edited: the suggested tail is marked with
 * a ForegroundColorSpan, and the span's start splits typed text from suggestion. afterTextChanged
 * drops the old tail, adds "@" if it is missing and appends a matching domain, then colours it.
 * onSpanChanged keeps the cursor from moving into the coloured tail. Two flags stop each callback
 * from reacting to the edits it makes itself.
 */
package com.yandex.passport.internal.ui.login;

import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.yandex.passport.internal.ui.social.mail.MailDomains;

public final class EmailSuggestWatcher implements TextWatcher, SpanWatcher
{

    public final int color;
    /**
     * Set while afterTextChanged edits the text, because those edits call afterTextChanged again.
     */
    public boolean inTextChange;
    public boolean inSpanChange;

    public EmailSuggestWatcher(String[] empty, int color)
    {
        this.inTextChange = false;
        this.inSpanChange = false;
        this.color = color;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (this.inTextChange)
        {
            return;
        }
        this.inTextChange = true;

        // With no coloured span, spanStart is the text length, so all of the text counts as typed.
        int spanStart = s.length();
        ForegroundColorSpan spans[] = s.getSpans(0, s.length(), ForegroundColorSpan.class);

        if (spans != null && spans.length > 0)
        {
            spanStart = s.getSpanStart(spans[0]);
        }

        // A suggestion starting at 0 means nothing is typed, so the field is emptied and no new
        // suggestion is shown.
        if (spanStart == 0)
        {
            if (s.length() > 0)
            {
                s.clear();
            }
            this.inTextChange = false;
            return;
        }

        // Removes the old suggestion so that only typed text is matched.
        s.delete(spanStart, s.length());
        int atIndex = TextUtils.indexOf(s, "@");
        if (atIndex < 0)
        {
            s.append("@");
            atIndex = s.length() - 1;
        }

        // Position right after "@". Example: "ivan" has no "@", so "ivan@" is made, atIndex is 4
        // and prevIndex is 5.
        int prevIndex = atIndex + 1;
        String[] domains = MailDomains.DOMAINS;

        // Matching runs only if something was typed after "@". For "ivan@gm" with no span,
        // spanStart is 7 and the typed part is "gm".
        if (prevIndex > 0 && spanStart > prevIndex)
        {
            String substring = TextUtils.substring(s, prevIndex, spanStart);
            int index = 0;
            String domain = null;

            // first known domain that starts with the typed part, or null
            while (true)
            {
                // Only the first six entries of MailDomains.DOMAINS are tried, in order; the first
                // one that starts with the typed part is used.
                if (index < 6)
                {
                    domain = domains[index];
                    if (!domain.startsWith(substring))
                    {
                        ++index;
                        continue;
                    }
                }
                else
                {
                    domain = null;
                }

                break;
            }

            if (domain != null)
            {
                // Writes the full domain over the typed part, so the span laid below colours only
                // the letters past what was typed.
                s.replace(prevIndex, s.length(), domain);
            }
        }
        else
        {
            // In the "ivan" example spanStart stays 4, so the appended first domain and the added
            // "@" are both coloured.
            s.append(domains[0]);
        }

        spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // The first foreground span still in the text is reused if there is one; otherwise a new
        // span is made in the chosen color.
        s.setSpan(spans != null && spans.length > 0 ? spans[0] : new ForegroundColorSpan(this.color), spanStart, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.inTextChange = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void onSpanAdded(Spannable s, Object what, int start, int end)
    {
    }

    @Override
    public void onSpanRemoved(Spannable s, Object what, int start, int end)
    {
    }

    @Override
    public void onSpanChanged(Spannable s, Object what,
                              int start, int end, int st, int en)
    {

        // Moving the selection below fires onSpanChanged again; this guard ends that nested call.
        if (this.inSpanChange)
        {
            return;
        }

        // Only changes to the selection start or end are handled; for any other span the flag is
        // false and nothing happens.
        this.inSpanChange = what == Selection.SELECTION_START || what == Selection.SELECTION_END;
        if (this.inSpanChange)
        {
            int spanStart = s.length();

            ForegroundColorSpan extensionSpans[] = s.getSpans(0, s.length(), ForegroundColorSpan.class);

            if (extensionSpans != null && extensionSpans.length > 0)
            {
                spanStart = s.getSpanStart(extensionSpans[0]);
            }

            // keep the selection out of the suggested part
            if (spanStart < st)
            {
                s.setSpan(what, spanStart, spanStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            this.inSpanChange = false;
        }
    }
}
