/*
 * Composes the quotes, user template and privacy preference destinations. Each one gets its
 * repositories from Koin through koinInject and its arguments from the back stack entry's typed
 * route. The templates come from UserTemplateRepository's templates flow, collected as state, so
 * the settings list and the preview redraw whenever the flow emits. Going back is done with
 * popBackStack; going forward opens the template editor, the template preview, or an EditorNav
 * entry started from a template.
 */
package com.prirelia.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.toRoute
import org.koin.compose.koinInject
import unnamed.*
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// The destinations of the quotes, the user's templates and the privacy preferences.

/** The Settings route (and Home's More tab): the more menu over the user's templates. */
@Composable
fun SettingsWithTemplates(navController: NavHostController, content: @Composable () -> Unit) {
    // collectAsState is called without an initial value, so templates must be a StateFlow. Each
    // value it holds redraws the list.
    val templates by koinInject<UserTemplateRepository>().templates.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // Weights 2 and 1 split the height into thirds. On a 900 px column, the menu gets 600 px
        // and the templates list 300 px.
        Box(Modifier.weight(2f)) { content() }
        Box(Modifier.weight(1f)) {
            // A tapped template opens its preview by id. The trailing action opens the editor with
            // id 0, which starts from a new UserTemplate() when the repository holds no template
            // with that id.
            UserTemplatesList(templates, { id -> openTemplatePreview(navController, id) }) { openTemplateEditor(navController, 0) }
        }
    }
}

/**
 * Closing the quotes pops a single entry.
 */
@Composable
fun QuotesDestination(navController: NavHostController) = QuotesScreen { navController.popBackStack() }

/** UserTemplateEditor(templateId): the template (a new one for an id not stored) is saved and the editor closes. */
@Composable
fun UserTemplateEditorDestination(navController: NavHostController, entry: NavBackStackEntry) {
    val repository = koinInject<UserTemplateRepository>()
    // The id is read back from the typed route, so this destination must be registered for
    // UserTemplateEditor.
    val id = entry.toRoute<UserTemplateEditor>().templateId
    // A null lookup gives a blank UserTemplate(), so any id not stored, 0 for example, opens the
    // editor empty.
    UserTemplateEditorScreen(repository.template(id) ?: UserTemplate(), { template ->
        repository.save(template)
        // The save is called before the pop in the same callback. Saving and cancelling both leave
        // through popBackStack.
        navController.popBackStack()
    }) { navController.popBackStack() }
}

/** UserTemplatePreview(templateId): editing it, or a new entry started from it in the editor. */
@Composable
fun UserTemplatePreviewDestination(navController: NavHostController, entry: NavBackStackEntry) {
    val repository = koinInject<UserTemplateRepository>()
    val diary = koinInject<com.prirelia.core.domain.repository.DayNoteRepository>()
    val settings = koinInject<SettingsRepository>()
    val templates by repository.templates.collectAsState()
    val id = entry.toRoute<UserTemplatePreview>().templateId
    // The template is found in the collected list rather than by repository.template(id). When its
    // id is not in the list, for example after a delete, the composable returns early and draws
    // nothing.
    val template = templates.firstOrNull { it.id == id } ?: return
    // onEdit reopens the editor with this same id. onUse builds a new entry with
    // startEntryFromTemplate and opens EditorNav with its result as the first argument.
    UserTemplatePreviewScreen(
        template,
        onEdit = { openTemplateEditor(navController, id) },
        onUse = { navController.navigate(EditorNav(startEntryFromTemplate(template, diary, settings))) },
        onBack = { navController.popBackStack() },
    )
}

/** PrivacyPrefs: the security settings, then the analytics consent. */
@Composable
fun PrivacyPrefsDestination(content: @Composable ColumnScope.() -> Unit) = Column(Modifier.fillMaxSize()) {
    // The security content comes first, then the consent switch, both in one column that fills the
    // screen.
    content()
    // The switch's only argument is resolved by Koin from its parameter type.
    AnalyticsConsentSwitch(koinInject())
}
