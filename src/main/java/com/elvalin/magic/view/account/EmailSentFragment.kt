/*
 * Inflates the email-sent screen, checks that its continue button and message text exist, and
 * fills the text with the email passed as a navigation argument. The views are held in `binding`
 * only between `onCreateView` and `onDestroyView`. A missing required view stops creation with an
 * exception naming that view.
 */
package com.elvalin.magic.view.account

import account.navigation.EmailSentFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.click.ClickRouter
import app.datafile.DatafileListener
import app.di.BaseScreenFragment
import com.elvalin.magic.R
import app.views.ViewFinder.findChildViewById

class EmailSentFragment : BaseScreenFragment() {
    /**
     * Set in `onCreateView` and reset to null in `onDestroyView`, so it is non-null only while the
     * fragment has a view.
     */
    private var binding: DatafileListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val screenName: String
        get() = "email_sent"

    override val screenCategory: String
        get() = "account"

    /**
     * Reads the navigation arguments lazily; `.value` is first taken in `onCreateView`, where the
     * `email` argument is needed.
     */
    val viewModelDelegate = navArgs<EmailSentFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.fragment_email_sent, container, false)
        // Bind the required views; the id of the first missing one is reported
        var missingId = R.id.btn_continue
        val btnContinue = findChildViewById(view, R.id.btn_continue) as Button?
        if (btnContinue != null) {
            missingId = R.id.tv_email_sent
            val tvEmailSent = findChildViewById(view, R.id.tv_email_sent) as TextView?
            if (tvEmailSent != null) {
                binding = DatafileListener(view as LinearLayout, btnContinue, tvEmailSent)
                // The email is formatted into the `anchor_email_sent` string resource rather than
                // shown bare.
                val emailText:String = requireContext().getString(R.string.anchor_email_sent, viewModelDelegate.value.email)
                tvEmailSent.text = emailText

                btnContinue.setOnClickListener(ClickRouter(1, this))

                // `binding` was assigned just above, so the `!!` cannot fail here.
                return binding!!.root as LinearLayout
            }
        }
        // `missingId` is advanced before each lookup, so it names the first null result: if the
        // button is found but `tv_email_sent` is not, the message names `tv_email_sent`.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
