package app.databinding

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ViewSwitcher
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import com.torrinex.blue.ui.custom.box.BoxEditText

/*
 * The views of the AlreDex forms under the names the AlreDex form fragments use: the bottom slide
 * (swipeLayout), the remove and send buttons with their parents, the switcher between the
 * detailed (invoice) and the simple view, the detailed view's amount box and the simple view's
 * comment box.
 */

val AlreDexMetadataBinding.swipeLayout: BottomSlideLayout get() = bottomSlideLayout
val AlreDexMetadataBinding.docRemoveBtn: CircularProgressButton get() = submitButton
val AlreDexMetadataBinding.docSendBtn: CircularProgressButton get() = secondaryButton
val AlreDexMetadataBinding.sendBtnParent: ViewGroup get() = actionContainer
val AlreDexMetadataBinding.docRemoveBtnParent: ViewGroup get() = detailContainer
val AlreDexMetadataBinding.typeSwitchView: ViewSwitcher get() = viewSwitcher
val AlreDexMetadataBinding.detailedView: AlreDexMetadataBinding3 get() = contentSection
val AlreDexMetadataBinding.simpleView: AlreDexMetadataBindingBase2 get() = footerSection

val AbstractAlreDexMetadataBinding2.docRemoveBtnParent: ViewGroup get() = loadingOverlay
val AbstractAlreDexMetadataBinding2.typeSwitchView: ViewSwitcher get() = viewSwitcher
val AbstractAlreDexMetadataBinding2.detailedView: AlreDexMetadataBinding4 get() = alreDexDetailedLayout
val AbstractAlreDexMetadataBinding2.simpleView: AlreDexMetadataBindingBase2 get() = alreDexSimpleLayout

val AlreDexBaseBinding.docRemoveBtnParent: ViewGroup get() = contentFrame
val AlreDexBaseBinding.typeSwitchView: ViewSwitcher get() = viewSwitcher
val AlreDexBaseBinding.detailedView: AlreDexNoBinding get() = includedContent
val AlreDexBaseBinding.simpleView: AlreDexMetadataBindingBase2 get() = footer

val AlreDexMetadataBindingBase.swipeLayout: BottomSlideLayout get() = bottomSlideLayout
val AlreDexMetadataBindingBase.docRemoveBtn: CircularProgressButton get() = secondaryButton
val AlreDexMetadataBindingBase.docSendBtn: CircularProgressButton get() = submitButton
val AlreDexMetadataBindingBase.sendBtnParent: ViewGroup get() = buttonLayout
val AlreDexMetadataBindingBase.docRemoveBtnParent: ViewGroup get() = contentFrame
val AlreDexMetadataBindingBase.typeSwitchView: ViewSwitcher get() = switcher
val AlreDexMetadataBindingBase.detailedView: AbstractAlreDexMetadataBinding get() = detailed
val AlreDexMetadataBindingBase.simpleView: AlreDexMetadataBindingBase2 get() = simple

/** The amount box of the detailed (invoice) views. */
val AlreDexMetadataBinding3.blueAmount: EditText get() = amountTitle
val AlreDexMetadataBinding4.blueAmount: EditText get() = dateInput
val AlreDexNoBinding.blueAmount: EditText get() = city
val AbstractAlreDexMetadataBinding.blueAmount: EditText get() = noteInput

/** The comment box of the simple view. */
val AlreDexMetadataBindingBase2.commentTextView: BoxEditText get() = editText
