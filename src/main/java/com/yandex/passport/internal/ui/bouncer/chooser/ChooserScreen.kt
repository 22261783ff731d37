/*
 * Draws a title, a hint and a scrollable radio list with one row per chooser item, then a trailing
 * call given a label and an action. The picked row is kept only as an index into
 * masterChooserItems, so the list must keep its order while the screen is shown. A tap on a row
 * updates that index, and both the row and its radio button read it. The item is reported to
 * onItemSelected only from the action lambda passed to the trailing call, never on the tap itself.
 */
@file:JvmName("ChooserScreen")

package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.chooser.AccountPhoneNumberItem
import com.yandex.passport.internal.ui.bouncer.chooser.DefaultChooserState
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker
import com.yandex.passport.internal.ui.common.component.PassportRadioButton

/**
 * onItemSelected receives the ChooserMarker itself, not its index.
 */
@Composable
internal fun MasterChooserContent(
    masterChooserItems: List<ChooserMarker>,
    onItemSelected: (ChooserMarker) -> Unit,
    modifier: Modifier
) {
    // Holds the picked row's index, or -1 while nothing is picked, and rememberSaveable keeps it
    // across configuration changes. Example: tapping the third row sets it to 2.
    var select by rememberSaveable { mutableIntStateOf(-1) }
    // The 16dp outer padding wraps every child, so the title, hint and list sit 40dp in from each
    // side once their own 24dp is added.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(16.dp)
    ) {
        // The title and hint use the same 24dp side padding as the list, so all three line up.
        Text(
            text = stringResource(R.string.passport_choose_master_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp
                ),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        // The 8dp top gap keeps the hint close under the title, while the list starts 32dp below
        // it.
        Text(
            text = stringResource(R.string.passport_choose_master_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 8.dp,
                    end = 24.dp
                ),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // weight(1f, fill = false) caps the list at the height the other children leave and lets
        // it shrink when it is short. verticalScroll scrolls the rows that do not fit, so the
        // trailing call stays on screen. The padding comes before the scroll, so it stays outside
        // the scrolled area.
        Column(modifier = Modifier
            .selectableGroup()
            .weight(1f, fill = false)
            .padding(
                start = 24.dp,
                top = 32.dp,
                end = 24.dp
            )
            .verticalScroll(rememberScrollState())
        ) {
            // The whole 56dp row is the selectable target with a radio button role, so a tap
            // anywhere on it sets select to that row's index.
            masterChooserItems.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .selectable(
                            selected = (select == index),
                            enabled = true,
                            role = Role.RadioButton,
                            onClick = {
                                select = index
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick = null makes the radio button only show the row's state, so a tap is
                    // handled once, by the row.
                    PassportRadioButton(
                        selected = (select == index),
                        onClick = null
                    )
                    Text(
                        text = when (item) {
                            is AccountPhoneNumberItem -> item.masterAccount.phone
                            // DefaultChooserState (ChooserMarker is a Java interface, so the when
                            // takes the other item as its else)
                            else -> stringResource(R.string.passport_choose_master_option_another)
                        },
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
        // Receives the continue label, the lambda that reports the pick, a full-width modifier
        // with 24dp padding, and whether a row is picked (select != -1).
        j.a_2.f(
            stringResource(R.string.passport_choose_master_button_continue),
            {
                // select must be a valid index here, because at -1 the list lookup throws
                // IndexOutOfBoundsException.
                onItemSelected(masterChooserItems[select])
            },
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
            select != -1
        )
    }
}
